/*
 * Marker interface with no members.
 */
package net.syrero.furmutage.entity.custom;

public interface InfectedLatexAnimal {
}
