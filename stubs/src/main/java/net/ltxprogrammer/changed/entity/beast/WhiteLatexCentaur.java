// Stand-in for Changed's white latex centaur (a taur form that can be ridden and wear a saddle,
// kept in its saved data as "Saddle").
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WhiteLatexCentaur extends WhiteLatexEntity implements net.minecraft.world.entity.Saddleable {
    private boolean saddled;

    public WhiteLatexCentaur(EntityType<? extends WhiteLatexCentaur> type, Level level) {
        super(type, level);
    }

    @Override
    public EntityShape getEntityShape() {
        return EntityShape.TAUR;
    }

    @Override
    public boolean isSaddleable() {
        return isAlive();
    }

    @Override
    public void equipSaddle(net.minecraft.sounds.SoundSource source) {
        saddled = true;
    }

    @Override
    public boolean isSaddled() {
        return saddled;
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        tag.putBoolean("Saddle", saddled);
    }

    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        saddled = tag.getBoolean("Saddle");
    }
}
