package unnamed;

/** 按钮事件监听 */
public interface ButtonClickListener {

    /**
     * 按钮点击事件
     */
    public void onButtonClick(int type);
}
