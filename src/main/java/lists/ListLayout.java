package lists;

/** Lays out the items of a list; helpers measure along its axes. */
public class ListLayout {
}
