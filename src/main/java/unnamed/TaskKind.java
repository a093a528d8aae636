/*
 * Names three task kinds as a closed set of enum constants with no extra state.
 */
package unnamed;

public enum TaskKind {
   CAMERA,
   SCOPE,
   THREAD;

}
