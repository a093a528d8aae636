/*
 * Urgency levels that a caller passes to a mutator with each mutation.
 */
package unnamed;

/** How urgent a mutation is; a higher one cancels a running lower one. */
public enum MutatePriority {
    Default,
    UserInput,
    PreventUserInput
}
