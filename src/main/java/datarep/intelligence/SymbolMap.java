package datarep.intelligence;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The global symbols of a composed form, by name: the form, its parts and its groups.
 */
public class SymbolMap {
	/** name -> EventManager; the composer re-keys entries here when a part is renamed */
	public Hashtable entries;

	public SymbolMap(int size) {
		entries = new Hashtable(size);
	}

	/** Adds the symbol under its name, replacing any symbol of that name. */
	public void add(EventManager symbol) {
		entries.put(symbol.getName(), symbol);
	}

	public EventManager lookup(String name) {
		return (EventManager) entries.get(name);
	}

	public EventManager find(String name) {
		return lookup(name);
	}

	public EventManager findSymbol(String name) {
		return lookup(name);
	}

	/** Prints each name with the class it is bound to. */
	public void dump() {
		Enumeration names = entries.keys();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			ClassBinding binding = lookup(name).getBinding();
			System.out.println(name + " : "
			    + (binding == null || binding.getClazz() == null ? "unbound" : binding.getClazz().getName()));
		}
	}
}
