// Stand-in for Changed's dark latex block.
package net.ltxprogrammer.changed.block;

import net.ltxprogrammer.changed.init.ChangedLatexTypes;

public class DarkLatexBlock extends AbstractLatexBlock {
    public DarkLatexBlock(Properties properties) {
        super(properties, ChangedLatexTypes.DARK_LATEX);
    }
}
