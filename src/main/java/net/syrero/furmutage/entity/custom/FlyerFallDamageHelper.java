/*
 * A static helper class that cannot be instantiated; its one method calls m_183634_() on the
 * ChangedEntity it is given.
 */
package net.syrero.furmutage.entity.custom;

import net.ltxprogrammer.changed.entity.ChangedEntity;

public final class FlyerFallDamageHelper {

    private FlyerFallDamageHelper() {
    }

    public static void suppressFallDamage(ChangedEntity entity) {
        entity.m_183634_();
    }
}
