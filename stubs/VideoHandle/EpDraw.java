// Stand-in for EpMedia's EpDraw: a picture drawn over a video at a position and size.
package VideoHandle;

public class EpDraw {
    private final String picPath;

    /**
     * Only the path is kept; position, size and isAnimation are dropped, while EpMedia's EpDraw
     * keeps them all.
     */
    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation) {
        this.picPath = picPath;
    }

    public String getPicPath() {
        return picPath;
    }
}
