/* Stand-in for the Facebook SDK's LoginFragment under its shrunk name com.facebook.login.u. */
package com.facebook.login;

import unnamed.BaseFragment;

public class u extends BaseFragment {
}
