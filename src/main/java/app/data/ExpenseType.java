/*
 * Pairs a server id with its display name; ExpenseTypesCallback builds one per listed type to fill
 * the spinner.
 */
package app.data;

/**
 * One expense type of the spinner: the server's DETID and its display name.
 */
public class ExpenseType {

    public String id;
    public String name;

    public ExpenseType(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
