// Stand-in for the YLH ad SDK (com.qq.e), which is not served here: the answer to a download prompt.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
}
