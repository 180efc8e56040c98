/*
 * Factory interface whose single method returns a DataSource.
 */
package core;

public interface DataSourceFactory {
    DataSource createSizedBuffer();
}
