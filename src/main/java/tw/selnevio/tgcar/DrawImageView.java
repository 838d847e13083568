/*
 * Draws a translucent black layer over the whole window area on each draw. Each draw also rebuilds
 * two frame rectangles from the coordinates last passed to setFrame and exposes them through
 * getters. Callers must call setFrame first to supply the frame and window size. The rectangles
 * are created only inside onDraw, so both getters return null until the view has drawn at least
 * once.
 */
package tw.selnevio.tgcar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class DrawImageView extends ImageView {

        Paint paint;
        Paint paint2;
        Paint paint3;
        int x;
        int y;
        int x1;
        int y1;
        int mWindowWidth;
        int mWindowHeight;

        private RectF mFrameRect, mFrameRect2,mFrameRect3,mFrameRect4;
        private float mBoundaryWidth = 0.0f;
        private float mBoundaryHeight = 0.0f;
        private String hideOption="不隱藏";
        public DrawImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(15);

            paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(Color.BLACK);
            // Alpha 150 out of 255 makes the black fill drawn in onDraw partly see-through.
            paint2.setAlpha(150);

            paint3 = new Paint();
            paint3.setAntiAlias(true);
            paint3.setColor(Color.RED);
            paint3.setStyle(Paint.Style.STROKE);
            paint3.setStrokeWidth(15);


        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float left = x;
            float top =  y ;
            float right = x1 ;
            float bottom = y1;
            float left2 = x;
            // This is integer arithmetic. With y=100 and y1=401, (100+401)/2 is 250, so top2 is
            // 280. With x1=600, right2 is 600/3+30 = 230.
            float top2 = (y+y1)/2+30;
            float right2 = (x1)/3+30;
            float bottom2 = y1;

            mFrameRect = new RectF(left,top,right,bottom);
            mFrameRect2 = new RectF(left2,top2,right2,bottom2);
            mFrameRect3 = new RectF(0,0,mWindowWidth,y);
            Log.d("xx","cscsc"+Integer.toString(y1));



            // The fill uses the window size stored by setFrame, not the view's measured size.
            // Before setFrame both values are 0, so the rectangle is empty.
            canvas.drawRect(0,0,mWindowWidth,mWindowHeight,paint2);

        }



        /**
         * Only stores the values. The rectangles are rebuilt from them on the next onDraw, so the
         * getters reflect new values only after a redraw.
         */
        public void setFrame(int ax, int ay, int ax1, int ay1, int windowWidth, int windowHeight,String hideOption){

            this.x=ax;
            this.y=ay;
            this.x1=ax1;
            this.y1 = ay1;
            this.hideOption=hideOption;


            mWindowWidth=windowWidth;
            mWindowHeight = windowHeight;
        }


        public RectF getFrameRect() {
            return mFrameRect;
        }

    public RectF getFrameRect2() {
        return mFrameRect2;
    }
}
