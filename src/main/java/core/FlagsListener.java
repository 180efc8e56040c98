/*
 * Single-method interface that receives a subject and its IntFlags.
 */
package core;

public interface FlagsListener {
    void buildSparseMap(Object subject, IntFlags flags);
}
