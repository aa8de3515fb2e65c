package datarep.responders;

/** An EventResponder that implements no listener interface. **/
public class DefaultEventResponder extends EventResponder
{
}
