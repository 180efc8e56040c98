/*
 * Empty marker interface for a source of data.
 */
package core;

public interface DataSource {
}
