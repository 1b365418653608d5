// Stand-in for Changed's transfur cause: how a latex form was passed on.
package net.ltxprogrammer.changed.entity;

public enum TransfurCause {
    GRAB_REPLICATE,
    GRAB_ABSORB,
    WHITE_LATEX,
    DARK_LATEX,
    ATE_LATEX,
    SYRINGE,
    LATEX_ARROW;

    public boolean isAbsorb() {
        return this == GRAB_ABSORB;
    }
}
