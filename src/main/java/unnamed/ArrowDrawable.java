/*
 * Draws a downward arrow that fills its bounds, rebuilding the cached Path only when the bounds
 * size changes and painting it with the inherited paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 绘制一个充满边界、尖端朝下的箭头
 */
public class ArrowDrawable extends PlaceholderDrawable {
    /**
     * Both start at 0, so the first draw with non-empty bounds builds the path; zero-size bounds
     * draw the still-empty path.
     */
    private int Lwidth=0, Lheight=0; //最后一幅图的长度和宽度

    private Path arrow = new Path(); //这个箭头

   @Override
    public void draw(@NonNull Canvas canvas) {

       //根据实际大小绘制箭头
        Rect bounds = getBounds();
        int Twidth = bounds.width(), Theight = bounds.height();

       //如果大小没有改变，保持原样
        if(Lwidth != Twidth || Lheight != Theight) {
            // Shaft width is 30/225 of the width; a width of 225 gives 30, and 100 gives 13 after
            // integer division.
            int arr = Twidth * 30 / 225; //箭杆宽度
            arrow.reset();
            arrow.moveTo(Twidth/2, Theight); //尖指向下

            // With arr 30 this gives about 21.2 for the wing offset and about 42.4 from the tip to
            // the shaft start.
            float QuarterHeight = (float) (Math.sin(Math.PI / 4d) * (double) arr);
            float LengthToHead = (float) ((double) arr / Math.sin(Math.PI / 4d));

            arrow.lineTo(0, Theight/2);
            arrow.lineTo(QuarterHeight, Theight/2 - QuarterHeight);
            arrow.lineTo(Twidth/2 - arr/2, Theight - LengthToHead - arr/2);
            arrow.lineTo(Twidth/2 - arr/2, 0);
            arrow.lineTo(Twidth/2 + arr/2, 0);
            arrow.lineTo(Twidth/2 + arr/2, Theight - LengthToHead - arr/2);
            arrow.lineTo(Twidth - QuarterHeight, Theight/2 - QuarterHeight);
            arrow.lineTo(Twidth, Theight/2);
            arrow.close();

            Lwidth = Twidth;
            Lheight = Theight;
        }

        canvas.drawPath(arrow, paint); //画箭头
    }
}
