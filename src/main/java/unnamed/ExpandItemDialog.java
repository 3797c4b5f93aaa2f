/*
 * A Dialog that stores a click listener for ExpandItem entries; the constructor hands only the
 * context to Dialog, so title and subItems are not kept.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    private OnItemClickListener listener;


    public ExpandItemDialog(Context context, String title, List<ExpandItem> subItems) {
        super(context);
    }

    public void setListener(OnItemClickListener listener) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier listener rather than adding to it; passing null clears it.
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356974143L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ExpandItem expandItem);
    }
}
