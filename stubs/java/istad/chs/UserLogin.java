// Stand-in for the host's sign-in: gives the context that the host signed in with, no prompt.
package istad.chs;

import java.awt.Component;

public class UserLogin
{
	static UserContext context;
	public static void signIn(UserContext context)
	{
		UserLogin.context = context;
	}
	public static UserContext getContext(Component cmp, int nUnused1, int nUnused2)
	{
		return context;
	}
}
