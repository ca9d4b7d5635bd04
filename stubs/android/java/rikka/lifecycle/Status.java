// Stand-in for rikka's lifecycle-resource library (not served by Maven Central): the state of a
// Resource, with the members the app's ADB screens use.
package rikka.lifecycle;

public enum Status {
    SUCCESS,
    ERROR
}
