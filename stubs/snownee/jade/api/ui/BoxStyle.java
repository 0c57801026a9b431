// Stand-in for Jade's BoxStyle: the frame drawn round a progress bar.
package snownee.jade.api.ui;

public final class BoxStyle {
    public static final BoxStyle DEFAULT = new BoxStyle();

    private BoxStyle() {}
}
