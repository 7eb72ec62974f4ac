// Stand-in for the host's plug-in entry point.
package ingen.oasis.core;

public interface IBoot
{
	void registerFeatures(BootSequence bs);
}
