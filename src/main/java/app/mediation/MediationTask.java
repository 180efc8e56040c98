/*
 * Empty marker interface with no members in the mediation package.
 */
package app.mediation;

public interface MediationTask {
}
