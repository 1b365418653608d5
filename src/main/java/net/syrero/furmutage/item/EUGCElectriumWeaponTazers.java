package net.syrero.furmutage.item;

/**
 * Base of the Thunderium tazers; the shared behaviour is in EUGCElectriumWeapon.
 */
public abstract class EUGCElectriumWeaponTazers extends EUGCElectriumWeapon {
    protected EUGCElectriumWeaponTazers(Properties properties) {
        super(properties);
    }
}
