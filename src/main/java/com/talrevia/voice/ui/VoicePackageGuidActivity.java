/*
 * Shows a voice package guide screen whose back icon closes it. It also holds an inner Copy helper
 * that takes a source and a target path, copies the file one byte at a time and prints its
 * progress and errors to standard output instead of throwing. Copy is a non-static inner class, so
 * it can only be created through an instance of this activity.
 */
package com.talrevia.voice.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VoicePackageGuidActivity extends BaseActivity {

    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicepackage_guid);

        // The back icon only finishes the activity; there is no other interaction on this screen.
        findViewById(R.id.activity_user_info_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Command-line style file copier driven by a two-element argument array: the source path
     * first, then the target path.
     */
    public class Copy{

        /**
         * 本方法实现了把sourceFile拷贝至targetFile。
         */
       public void copy(String[] args){
           // 传入的参数操作错误
           if(args.length != 2){
               System.out.println("输入的参数不正确。");
               System.out.println("例：java Copy 源文件路径 目标文件路径");
               return;
           }
           // 声明File抽象路径名，用来表示文件和目录的路径名抽象表示形式
           File sourceFile = new File(args[0]);
           // The target is opened with FileOutputStream, which creates the file or truncates one
           // that already exists.
           File targetFile = new File(args[1]);

           // 源文件不存在
           if(!sourceFile.exists()){
               System.out.println("源文件不存在！");
               return;
           }
           InputStream input = null;
           OutputStream output = null;
           // Each open failure is caught separately, so the source stream can be open while the
           // target stream is null.
           try{
               // 以输入方式指定文件
               input = new FileInputStream(sourceFile);
           }
           catch(FileNotFoundException e)
           {
               e.printStackTrace();
           }
           try{
               // 以输出方式指定文件
               output = new FileOutputStream(targetFile);
           }
           catch(FileNotFoundException e)
           {
               e.printStackTrace();
           }
           // 必须保证不出现空指针异常
           if(input != null && output != null){
               // Reads and writes a single byte per call, so copy time grows with file size and
               // the streams are not buffered.
               int b = 0; // 读取的字节
               try{
                   // 循环执行输出，直到input.read()返回-1
                   while((b = input.read()) != -1){
                       output.write(b);
                   }
                   System.out.println("拷贝完成！");
               } catch (IOException e) {
                   e.printStackTrace();
                   System.out.println("拷贝失败！");
               }
               // Both streams are closed after the loop even if it failed; an error closing the
               // input skips closing the output.
               try {
                   // 关闭输入流
                   input.close();
                   // 关闭输出流
                   output.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
           } else if (input != null) {
               // When only the source could be opened, it alone is closed.
               try {
                   // 关闭输入流
                   input.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
       }
    }
}
