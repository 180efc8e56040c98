/*
 * Empty class with no fields or methods.
 */
package core;

public class Notification {
}
