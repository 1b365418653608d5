// Stand-in for Minecraft's damage source: a damage type, the direct and the causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causingEntity;
    private final Entity directEntity;
    private final Vec3 damageSourcePosition;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 position) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.damageSourcePosition = position;
    }

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this(type, directEntity, causingEntity, null);
    }

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    public Entity getEntity() {
        return causingEntity;
    }

    public Entity m_7639_() {
        return getEntity();
    }

    public Entity getDirectEntity() {
        return directEntity;
    }

    public Entity m_7640_() {
        return getDirectEntity();
    }

    public Vec3 getSourcePosition() {
        return damageSourcePosition != null ? damageSourcePosition : directEntity != null ? directEntity.position() : null;
    }

    public DamageType type() {
        return type.value();
    }

    public Holder<DamageType> typeHolder() {
        return type;
    }

    public Holder<DamageType> m_269150_() {
        return typeHolder();
    }

    public String getMsgId() {
        return type().msgId();
    }

    public String m_19385_() {
        return getMsgId();
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.unwrapKey().map(k -> k == key).orElse(false);
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return is(key);
    }

    public boolean is(TagKey<DamageType> tag) {
        return type.is(tag);
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return is(tag);
    }

    /**
     * Always false here; Minecraft returns true when the causing entity is a player in creative
     * mode.
     */
    public boolean isCreativePlayer() {
        return false;
    }

    @Override
    public String toString() {
        return "DamageSource (" + getMsgId() + ")";
    }
}
