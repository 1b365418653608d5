package net.syrero.furmutage.item;

/**
 * Base of the Thunderium axes; the shared behaviour is in EUGCElectriumWeapon.
 */
public abstract class EUGCElectriumWeaponAxes extends EUGCElectriumWeapon {
    protected EUGCElectriumWeaponAxes(Properties properties) {
        super(properties);
    }
}
