package datarep.intelligence;

/**
 * A named symbol of the scripts: a part, a group, the form ("this"), or a parameter such as evt,
 * req, res or config. It holds one ClassBinding, which may be replaced at any time.
 */
public class EventManager {
	String name;
	ClassBinding binding;

	public EventManager(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The caller re-keys the symbol map itself. */
	public void rename(String name) {
		this.name = name;
	}

	public void addBinding(ClassBinding binding) {
		this.binding = binding;
	}

	public void setBinding(ClassBinding binding) {
		addBinding(binding);
	}

	public void bind(ClassBinding binding) {
		addBinding(binding);
	}

	public ClassBinding getBinding() {
		return binding;
	}

	public ClassBinding getValue() {
		return getBinding();
	}

	public ClassBinding getTarget() {
		return getBinding();
	}
}
