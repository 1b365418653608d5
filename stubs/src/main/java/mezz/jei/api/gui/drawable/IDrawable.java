// Stand-in for JEI's drawable: something of a size that can be drawn (here it describes itself).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
