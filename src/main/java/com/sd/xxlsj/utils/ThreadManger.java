/*
 * Lazily creates one shared instance whose pool of three threads runs tasks passed to exec; after
 * shutDown the pool stops accepting new tasks.
 */
package com.sd.xxlsj.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManger {
    public static final int POOL_SIZE = 3;
    private ExecutorService pool = Executors.newFixedThreadPool(POOL_SIZE);
    public static ThreadManger instance;
    
    public static ThreadManger getInstance(){
    	if(instance==null){
    		instance=new ThreadManger();
    	}
    	return instance;
    }
    public void exec(Runnable r){
    	if(pool!=null) pool.execute(r);
    }
    public void  shutDown(){
    	if(pool!=null) pool.shutdown();
    }
}
