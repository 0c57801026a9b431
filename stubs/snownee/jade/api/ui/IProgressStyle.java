// Stand-in for Jade's IProgressStyle: a progress bar's colours.
package snownee.jade.api.ui;

public interface IProgressStyle {
    IProgressStyle color(int color, int color2);

    IProgressStyle textColor(int color);
}
