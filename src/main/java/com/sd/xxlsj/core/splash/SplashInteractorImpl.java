/*
 * Does the network and file work behind the splash screen and reports results only by posting
 * EventBus events, never by return values. The version check posts an UpEvent wrapping the API
 * response. The download writes to a fixed temp.apk in the given directory and posts DownLoadEvent
 * objects typed 2 for progress, 3 for completion with the file path, and 4 for error with the
 * message. SplashPresenterImpl subscribes to both event types and turns them into view calls.
 */
package com.sd.xxlsj.core.splash;

import com.library.utils.LogUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sd.xxlsj.bean.api.ApiUpVersion;
import com.sd.xxlsj.bean.event.DownLoadEvent;
import com.sd.xxlsj.bean.event.UpEvent;
import com.sd.xxlsj.manger.api.ApiWorks;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SplashInteractorImpl implements SplashInteractor {


    @Override
    public void checkAppVersion() {
        ApiWorks.checkAppVersion(new ApiWorks.ResponseListener<ApiUpVersion>() {
            @Override
            public void onResponse(ApiUpVersion apiUpVersion) {
                // The response is posted as it arrives, leaving all interpretation to the
                // subscriber.
                EventBus.getDefault().post(new UpEvent(apiUpVersion));
            }
        });
    }

    @Override
    public void downApp(String apkUrl, String apk_tmp_path) {
        // The target directory is created first, with any missing parents, so the downloader has
        // somewhere to write.
        File dir=new File(apk_tmp_path);
        if(!dir.exists()){
            dir.mkdirs();
        }
        String path = apk_tmp_path + File.separator +"temp.apk";
        File apk_file=new File(path);
        // Any temp.apk left from an earlier run is removed before the new download targets the
        // same path.
        if(apk_file.exists()){
            apk_file.delete();
        }
        LogUtil.log(SplashInteractorImpl.class,"down app:" + path+"---"+apkUrl);
        FileDownloader.getImpl().create(apkUrl)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    // Pending and paused states post nothing, so the view sees no change while in
                    // them.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The percentage is computed in float and then truncated: 512 of 2048
                        // bytes gives 0.25 × 100 = 25.
                        int progess= (int) (((float)soFarBytes/(float)totalBytes)*100);
                        LogUtil.log(SplashInteractorImpl.class,"down progress:"+progess);
                        DownLoadEvent downAppEvent=new DownLoadEvent(2);
                        downAppEvent.setProcess(progess);
                        EventBus.getDefault().post(downAppEvent);
                    }
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtil.log(SplashInteractorImpl.class,"down completed:"+task.getPath());
                        DownLoadEvent downAppEvent=new DownLoadEvent(3);
                        downAppEvent.setApk_path(task.getPath());
                        EventBus.getDefault().post(downAppEvent);
                    }
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtil.log(SplashInteractorImpl.class,"down error:"+e.toString());
                        DownLoadEvent downAppEvent=new DownLoadEvent(4);
                        downAppEvent.setErrorMsg(e.toString());
                        EventBus.getDefault().post(downAppEvent);
                    }
                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtil.log(SplashInteractorImpl.class,"down warn:");
                    }
                })
                .start();
    }

}
