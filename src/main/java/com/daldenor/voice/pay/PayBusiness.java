/*
 * Class with one no-argument startPay method whose body is empty.
 */
package com.daldenor.voice.pay;

public class PayBusiness {
    public void  startPay(){
    }


}
