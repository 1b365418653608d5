package net.syrero.furmutage.item;

/**
 * Base of the Thunderium bats; the shared behaviour is in EUGCElectriumWeapon.
 */
public abstract class EUGCElectriumWeaponBats extends EUGCElectriumWeapon {
    protected EUGCElectriumWeaponBats(Properties properties) {
        super(properties);
    }
}
