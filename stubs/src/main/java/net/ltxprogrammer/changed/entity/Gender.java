// Stand-in for Changed's gender of a gendered latex form.
package net.ltxprogrammer.changed.entity;

public enum Gender {
    MALE,
    FEMALE;

    public Gender flip() {
        return this == MALE ? FEMALE : MALE;
    }
}
