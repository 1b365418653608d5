// Stand-in for Changed's two-block-tall shaped block with a block entity.
package net.ltxprogrammer.changed.block;

public abstract class AbstractCustomShapeTallEntityBlock extends AbstractCustomShapeTallBlock {
    protected AbstractCustomShapeTallEntityBlock(Properties properties) {
        super(properties);
    }
}
