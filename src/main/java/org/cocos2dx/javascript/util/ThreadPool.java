/*
 * Runs tasks through reusable Handler objects kept on a stack in a lazily created singleton. Each
 * run call pops a handler, or makes one when the stack is empty, posts the task, and pushes the
 * handler back after the task finishes.
 */
package org.cocos2dx.javascript.util;

import android.os.Handler;

import java.util.Stack;

public class ThreadPool {

    private static ThreadPool instance;

    private Stack<Handler> handlerStack = new Stack<>();

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        if (instance == null) {
            instance = new ThreadPool();
        }

        return instance;
    }

    public void run(final Runnable task) {
        Handler handler;
        if(handlerStack.isEmpty()){
            // new Handler() binds to the calling thread's Looper, so that thread needs one. A
            // reused handler posts to the thread that created it, not to the caller.
            handler = new Handler();
        } else{
            handler = handlerStack.pop();
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                task.run();

                //使用过后放回栈
                handlerStack.push(handler);
            }
        });
    }

    public void run(final Runnable task, long delayMillis) {
        Handler handler;
        if(handlerStack.isEmpty()){
            handler = new Handler();
        } else{
            handler = handlerStack.pop();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();

                //使用过后放回栈
                handlerStack.push(handler);
            }
        }, delayMillis);
    }
}
