/*
 * Holds a text and an int image value; both fields are write-only through their setters.
 */
package code.clkj.com.mlxytakeout.bean;

public class MyRecyclerViewData1 {
    private String text;
    private int img;

    public void setText(String text) {
        this.text = text;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
