package com.daldenor.voice.event;

//子页面作出更改购买操作---》修改首页ponit数据
/*
* FM声音广场消费积分
* */
public class EUpdateShopMessages {
}
