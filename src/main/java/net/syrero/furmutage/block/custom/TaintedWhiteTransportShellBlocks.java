/*
 * Groups eleven nested block types. Each is a thin subclass of a vanilla block kind (pillar, slab,
 * stairs, fence gate, door, trapdoor, button, pressure plate, plain block, sand, double plant)
 * that also implements WhiteLatexTransportInterface. Every one answers allowTransport by passing
 * the state straight to TaintedWhiteLatexTransport.allowTransport, so the transport rule lives in
 * one helper and changing it there changes all eleven. Constructors only forward their arguments
 * to the vanilla superclass, so all behaviour other than transport comes from the parent.
 */
package net.syrero.furmutage.block.custom;

import java.util.function.Supplier;

import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class TaintedWhiteTransportShellBlocks {
    /**
     * Keeps the holder from being created outside itself; it has no fields and serves only as a
     * namespace for the nested types.
     */
    private TaintedWhiteTransportShellBlocks() {
    }

    /**
     * RotatedPillarBlock gives this block an axis property, so it can be placed lying in any
     * direction like a log.
     */
    public static final class Wood extends RotatedPillarBlock implements WhiteLatexTransportInterface {
        public Wood(Properties properties) {
            super(properties);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            // The same one-line delegation repeats in every nested class. A new shape added here
            // needs the same override, or it falls back to whatever WhiteLatexTransportInterface
            // provides.
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    public static final class Slab extends SlabBlock implements WhiteLatexTransportInterface {
        public Slab(Properties properties) {
            super(properties);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            // There is no shape-specific check. A bottom, top or double slab is judged only by
            // what the shared helper says of the given state.
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    public static final class Stairs extends StairBlock implements WhiteLatexTransportInterface {
        /**
         * The base state arrives as a Supplier and goes to StairBlock unchanged, so it is not read
         * inside this constructor.
         */
        public Stairs(Supplier<BlockState> baseState, Properties properties) {
            super(baseState, properties);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    public static final class FenceGate extends FenceGateBlock implements WhiteLatexTransportInterface {
        /**
         * woodType goes unchanged to FenceGateBlock; nothing here reads it.
         */
        public FenceGate(Properties properties, WoodType woodType) {
            super(properties, woodType);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    public static final class Door extends DoorBlock implements WhiteLatexTransportInterface {
        public Door(Properties properties, BlockSetType blockSetType) {
            // blockSetType goes unchanged to DoorBlock. The upper and lower halves are both this
            // class, so they get the same transport answer.
            super(properties, blockSetType);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    public static final class TrapDoor extends TrapDoorBlock implements WhiteLatexTransportInterface {
        public TrapDoor(Properties properties, BlockSetType blockSetType) {
            // Open and closed states alike reach the same helper, so opening the trapdoor does not
            // change the transport answer unless the helper looks at the state.
            super(properties, blockSetType);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    public static final class WoodButton extends ButtonBlock implements WhiteLatexTransportInterface {
        /**
         * All four arguments go unchanged to ButtonBlock, which owns the pressed timing and the
         * arrow handling.
         */
        public WoodButton(Properties properties, BlockSetType blockSetType, int ticksToStayPressed, boolean arrowsCanPress) {
            super(properties, blockSetType, ticksToStayPressed, arrowsCanPress);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    public static final class WoodPressurePlate extends PressurePlateBlock implements WhiteLatexTransportInterface {
        /**
         * sensitivity is forwarded to PressurePlateBlock, which alone decides what presses the
         * plate.
         */
        public WoodPressurePlate(Sensitivity sensitivity, Properties properties, BlockSetType blockSetType) {
            super(sensitivity, properties, blockSetType);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    /**
     * Plain full block, used for the tainted white grass.
     */
    public static final class Grass extends Block implements WhiteLatexTransportInterface {
        public Grass(Properties properties) {
            super(properties);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    /**
     * dustColor is forwarded unchanged to SandBlock, so the block falls like sand.
     */
    public static final class Sand extends SandBlock implements WhiteLatexTransportInterface {
        public Sand(int dustColor, Properties properties) {
            super(dustColor, properties);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }

    /**
     * Both halves are this class, so both give the same transport answer.
     */
    public static final class TallGrass extends DoublePlantBlock implements WhiteLatexTransportInterface {
        public TallGrass(Properties properties) {
            super(properties);
        }

        @Override
        public boolean allowTransport(BlockState blockState) {
            return TaintedWhiteLatexTransport.allowTransport(blockState);
        }
    }
}
