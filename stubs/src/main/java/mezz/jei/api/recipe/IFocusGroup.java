// Stand-in for JEI's focus group (what the viewer looked up); the stand-in has no focus.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    IFocusGroup EMPTY = new IFocusGroup() {
    };
}
