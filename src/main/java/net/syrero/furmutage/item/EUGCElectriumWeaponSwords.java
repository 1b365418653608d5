package net.syrero.furmutage.item;

/**
 * Base of the Thunderium swords; the shared behaviour is in EUGCElectriumWeapon.
 */
public abstract class EUGCElectriumWeaponSwords extends EUGCElectriumWeapon {
    protected EUGCElectriumWeaponSwords(Properties properties) {
        super(properties);
    }
}
