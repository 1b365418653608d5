// Stand-in for Changed's spreading latex types: latex that covers block faces (the cover state has
// one flag per face) and is hostile to the other spreading latex.
package net.ltxprogrammer.changed.entity.latex;

import java.util.List;
import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedBlocks;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class SpreadingLatexType extends LatexType {
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty DOWN = BooleanProperty.create("down");
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    public static final List<BooleanProperty> FACES = List.of(UP, DOWN, NORTH, SOUTH, EAST, WEST);

    protected SpreadingLatexType(List<Supplier<? extends TransfurVariant<?>>> variants) {
        super(variants);
    }

    public static BooleanProperty faceProperty(Direction direction) {
        return switch (direction) {
            case UP -> UP;
            case DOWN -> DOWN;
            case NORTH -> NORTH;
            case SOUTH -> SOUTH;
            case EAST -> EAST;
            case WEST -> WEST;
        };
    }

    @Override
    public boolean isHostileTo(LatexType other) {
        return other instanceof SpreadingLatexType && other != this;
    }

    public static class WhiteLatex extends SpreadingLatexType {
        public WhiteLatex(List<Supplier<? extends TransfurVariant<?>>> variants) {
            super(variants);
        }

        @Override
        public Block getBlock() {
            return ChangedBlocks.WHITE_LATEX_BLOCK.get();
        }
    }

    public static class DarkLatex extends SpreadingLatexType {
        public DarkLatex(List<Supplier<? extends TransfurVariant<?>>> variants) {
            super(variants);
        }

        @Override
        public Block getBlock() {
            return ChangedBlocks.DARK_LATEX_BLOCK.get();
        }
    }
}
