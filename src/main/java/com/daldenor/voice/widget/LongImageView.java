/*
 * An image view that draws a bitmap scaled to the measured width and, when the scaled image is
 * more than 1.5 times the view height, lets the user drag it up and down. setbitmap must be called
 * before the first measure, because onMeasure builds the scaled drawbitmap only once. onDraw
 * centres it horizontally and uses slidelength as its top offset, and onTouchEvent changes
 * slidelength within a clamped range and redraws.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class LongImageView extends AppCompatImageView {
    private Bitmap bitmap;
    private int width,height;
    private Bitmap drawbitmap;
    private float lastx,lasty;
    /**
     * The vertical offset of the drawn image: 0 shows its top, and dragging makes it negative,
     * down to -(drawbitmap height - view height).
     */
    private float slidelength;
    private boolean isneedslide;

    private Rect srcrect = new Rect();
    private RectF dstrectf = new RectF();
    private Paint paint=new Paint();
    public LongImageView(Context context) {
        super(context);
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);

    }
    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);

    }
    public LongImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);

    }
    //设置bitmap
    public void setbitmap(Bitmap bitmap){
        this.bitmap=bitmap;
    }
    //onmeasure给了宽高后 就需要对图片压缩 去适应宽高。
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);

        height = MeasureSpec.getSize(heightMeasureSpec);

        // The scaled bitmap is built only once, so later measures with a different size keep the
        // first result.
        if(drawbitmap==null){
            //只适应宽度
            drawbitmap=resizeimage(bitmap,width);
            // For example, a 540x2000 bitmap in a 1080-wide view scales by 2 to 1080x4000; with a
            // view height of 1920, 4000 is greater than 2880, so dragging is enabled.
            if(drawbitmap.getHeight()>height*1.5){
                setneedslide(true);
            }else{
                setneedslide(false);
                srcrect.left = 0;  //src  截取原图的范围
                srcrect.top = 0;
                srcrect.right = drawbitmap.getWidth();
                srcrect.bottom = drawbitmap.getHeight();

                //如果图片高度 大于 控件高度 对图片按高度缩放
                if(drawbitmap.getHeight()>height){
                    // An image between 1 and 1.5 times the view height is scaled down to 20 pixels
                    // less than the view height; for example, 1300 tall in a 1000 view scales by
                    // 980/1300, and the narrower result is centred by onDraw.
                    drawbitmap=resizeimageh(drawbitmap,height-20);
                }else{
                    float dy = height - drawbitmap.getHeight();//高度差

                    dstrectf.left = 0;  //dst  目标位置,这里画布对应imageview的大小
                    dstrectf.top =dy;
                    dstrectf.right = width;
                    dstrectf.bottom = height - dy ;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division centres the bitmap horizontally, and slidelength moves it vertically.
        canvas.drawBitmap(drawbitmap,(width-drawbitmap.getWidth())/2,slidelength,paint);
    }

    public void setneedslide(boolean isneedslide) {
        this.isneedslide = isneedslide;
    }
    //需要处理滑动事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isneedslide){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastx=event.getX();
                lasty=event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //向右滑动超过50像素时交给父类处理
                if(event.getX()-lastx>50){
                    return super.onTouchEvent(event);
                }
                float y=event.getY();
                slidelength=slidelength+(y-lasty);
                lasty=y;
                //起始点偏移0处 上不用再继续
                if(slidelength>=0){
                    slidelength=0;
                }
                //偏移量不能大于 底部的偏移量（去除空白）
                if(slidelength<=(drawbitmap.getHeight()-height)*-1){
                    slidelength=(drawbitmap.getHeight()-height)*-1;
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                break;

            default:
                break;
        }
        // Consuming every event while dragging is enabled keeps the move events coming to this
        // view.
        return true;
    }
    //只适应高度
    public Bitmap resizeimageh(Bitmap bit,int height){

        int bitmapWidth=bit.getWidth();
        int bitmapHeight=bit.getHeight();

        // The same factor on both axes keeps the aspect ratio, and the true flag filters the
        // scaled pixels.
        float scale=(float)height/bitmapHeight;

        Matrix matrix=new Matrix();
        matrix.postScale(scale,scale);

        return Bitmap.createBitmap(bit,0,0,bitmapWidth,bitmapHeight,matrix,true);
    }
    //只适应宽度
    public Bitmap resizeimage(Bitmap bit,int width){

        int bitmapWidth=bit.getWidth();
        int bitmapHeight=bit.getHeight();

        // The factor comes from the target width, so the height follows proportionally; for
        // example, 540 to 1080 doubles both sides.
        float scale=(float)width/bitmapWidth;

        Matrix matrix=new Matrix();
        matrix.postScale(scale,scale);

        return Bitmap.createBitmap(bit,0,0,bitmapWidth,bitmapHeight,matrix,true);
    }
}
