/*
 * One queued command with its target query and row index; the shorter constructors default the
 * query to null and the row to zero.
 */
package datarep.common.database;

class CommandRequest {
    FormTemplate query;
    String command;
    int row;

    CommandRequest(String command) {
        this(null, command, 0);
    }
    
    CommandRequest(FormTemplate query, String command) {
        this(query, command, 0);
    }
    
    CommandRequest(FormTemplate query, String command, int row) {
        this.query = query;
        this.command = command;
        this.row = row;
    }
}
