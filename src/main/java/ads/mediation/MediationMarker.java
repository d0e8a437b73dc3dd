/*
 * Empty interface with no members, usable only as a type tag.
 */
package ads.mediation;

public interface MediationMarker {
}
