/*
 * Holds query templates in insertion order; a name lookup returns the first match, or null.
 */
package datarep.common.database;

import java.util.Vector;

class QueryList extends Vector {
    FormTemplate findByName(String name) {
        for(int i = 0; i < elementCount; i++) {
            if (((FormTemplate)elementData[i]).name.equals(name)) {
                return (FormTemplate)elementData[i];
            }
        }
        return null;
    }
    
    void addQuery(FormTemplate query) {
        addElement(query);
    }
}
