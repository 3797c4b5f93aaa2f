package unnamed;

import android.view.View;

/**
 * 表示一个视图及其需要应用圆角的配置信息。
 */
public class ViewCornerConfig {
    /**
     * 需要应用圆角的视图对象。
     */
    public View view;
    
    /**
     * 需要应用圆角的角配置。
     */
    public int[] roundedCorners;
    
    /**
     * 创建一个新的视图圆角配置对象。
     * 
     * @param view 需要应用圆角的视图对象
     * @param roundedCorners 需要应用圆角的角配置
     */
    public ViewCornerConfig(View view, int[] roundedCorners) {
        this.view = view;
        this.roundedCorners = roundedCorners;
    }
}
