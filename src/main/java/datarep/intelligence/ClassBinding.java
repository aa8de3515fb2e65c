package datarep.intelligence;

/**
 * The static type of a symbol and the object it stands for. The object may be set later, e.g. the
 * request of a servlet method, which is bound anew before each run.
 */
public class ClassBinding {
	Class type;
	Object value;

	public ClassBinding(Class type) {
		this(type, null);
	}

	public ClassBinding(Class type, Object value) {
		this.type = type;
		this.value = value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Class getClazz() {
		return type;
	}

	public Class getType() {
		return getClazz();
	}

	public Object getObject() {
		return value;
	}

	public Object getComponent() {
		return getObject();
	}
}
