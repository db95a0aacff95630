/*
 * Runs one tenant's daily maintenance batch: birthday reminders, moving long-uncontacted customers
 * to the public pool, log pruning, a disk-space check with price adjustment (offline installs
 * only), expiry and notice messages, per-user mail counts and trade reminders, a currency-rate
 * update and process reminders. OnedayOnceThreadState holds a state flag and a last-activity value
 * per key. The key "onedayonce" gates the whole batch, and some steps have their own key. A gated
 * part is skipped when its state is "1" and today's yyyy-MM-dd string does not sort after the
 * stored value; otherwise it runs and writes "1" or "0". The helper methods report success as the
 * strings "1" or "0".
 */
package blackcat;

import common.db.DBManipulation1;
import common.utils.Utils;

import entcgi.CRM.NoticeBean;

import enterbean.EntSys;

import enterepknl.ModSesBean;
import enterepknl.MsgSesEJBBean;
import enterepknl.OptSesEJBBean;
import enterepknl.SysInfSesBean;
import enterepknl.UsrPrmSesEJBBean;

import foreignbean.Cursys;

import gesman.GesManSesBean;

import good.RegulatePriceSesBean;

import java.io.File;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

import salecontract.OrderTrack;

import staticobject.OnedayOnceThreadState;

import stockmanager.StockManagerBean;

import trade.remind.TradeRemidBean;

public class OnedayOnce {

	/**
	 * The session beans are built once in the constructor and reused on each call. usrPrmSesEJB
	 * and usrPrmSes are separate instances of one type: the first serves the birthday lookups, the
	 * second the user list and the mail counts.
	 */
	MsgSesEJBBean msgSesEJB = null;
	OptSesEJBBean optSesEJB = null;
	UsrPrmSesEJBBean usrPrmSesEJB = null;
	ModSesBean modSes = null;
	GesManSesBean gesManSes = null;
	RegulatePriceSesBean regulatepriceSes = null;
	StockManagerBean stockManagerBean=null;
	NoticeBean noticeBean=null;
    UsrPrmSesEJBBean usrPrmSes = null;
    SysInfSesBean  sysinfSes= null;
    Cursys cursys = null;//如果服务费未过期,更新币种汇率
	/**
	 * If any construction throws, the error is only printed and the fields assigned after it stay
	 * null, so a later call on one of them inside doOnedayOnce ends in that method's outer catch.
	 */
	public OnedayOnce() {
		try {
			this.msgSesEJB = new MsgSesEJBBean();
			this.usrPrmSesEJB = new UsrPrmSesEJBBean();
			this.modSes = new ModSesBean();	
			this.stockManagerBean=new StockManagerBean();
			this.gesManSes = new GesManSesBean();
			this.regulatepriceSes = new RegulatePriceSesBean();
			this.optSesEJB = new OptSesEJBBean();
			this.noticeBean=new NoticeBean();
			this.usrPrmSes=new UsrPrmSesEJBBean();
			this.sysinfSes=new SysInfSesBean();
			this.cursys=new Cursys();
		} catch (Exception ee) {
			System.err.println("Error!!!!!! OnedayOnce OnedayOnce() occur error:"
									+ ee.getMessage());
		}
	}

	public void doOnedayOnce(String tenantID) {				
		String snow = "";
		String sOnedayOnceThreadLatestActivity = "";
		String sState = "";
		boolean isreturn = true;
		OnedayOnceThreadState onedayOnceThreadState = null;
		try {			
			onedayOnceThreadState = new OnedayOnceThreadState();
			sOnedayOnceThreadLatestActivity = onedayOnceThreadState.getonedayOnceThreadLatestActivityForDate("onedayonce");
			sState = onedayOnceThreadState.getonedayOnceThreadStateForString("onedayonce");
			
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// The yyyy-MM-dd format sorts the same way as the calendar, which is why the string
			// compareTo against the stored activity value can stand in for a date comparison.
			snow = sdf.format(date);
			System.out.println("snow="+snow);
			
			// The empty branch is the skip case. With state "1" and a stored value equal to today,
			// compareTo gives 0 and the batch is skipped. With state "0", the batch runs whatever
			// the stored date is.
			if ((sState.equals("1")) && (snow.compareTo(sOnedayOnceThreadLatestActivity) <= 0)) {		
			
			} else {
				System.out.println("BlackCat每天执行一次线程开始工作!");
				String returnstatus = "";
				
				//客户生日提醒
				sOnedayOnceThreadLatestActivity = onedayOnceThreadState.getonedayOnceThreadLatestActivityForDate("birthdayreminder");
				sState = onedayOnceThreadState.getonedayOnceThreadStateForString("birthdayreminder");				
				
				if ((sState.equals("1")) && (snow.compareTo(sOnedayOnceThreadLatestActivity) <= 0)) {		
				
				} else {
					
					returnstatus = birthdayReminder(tenantID);
					
					if (returnstatus.equals("1")) {
						System.out.println("客户生日提醒处理成功！");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("birthdayreminder", "1");
						// Every step that runs, whether it succeeds or fails, also writes "0" for
						// "onedayonce", so the batch stays marked unfinished until the final write
						// after all steps.
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("onedayonce", "0");
					} else {
						System.out.println("客户生日提醒处理失败！！！");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("birthdayreminder", "0");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("onedayonce", "0");
						// Clearing isreturn makes the final batch state "0", so the next call
						// reruns the batch. Steps already marked "1" for today are skipped, and
						// only failed steps repeat.
						isreturn = false;
					}
				}
				
				//设置公共客户
				sOnedayOnceThreadLatestActivity = onedayOnceThreadState.getonedayOnceThreadLatestActivityForDate("setgestopublic");
				sState = onedayOnceThreadState.getonedayOnceThreadStateForString("setgestopublic");
				
				if ((sState.equals("1")) && (snow.compareTo(sOnedayOnceThreadLatestActivity) <= 0)) {		
					
				} else {
					
					returnstatus = setGesToPublic(tenantID);
					
					if (returnstatus.equals("1")) {
						System.out.println("设置公共客户处理成功！");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("setgestopublic", "1");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("onedayonce", "0");
					} else {
						System.out.println("设置公共客户处理失败！！！");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("setgestopublic", "0");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("onedayonce", "0");
						isreturn = false;
					}
				}
				
				//自动删除日志
				sOnedayOnceThreadLatestActivity = onedayOnceThreadState.getonedayOnceThreadLatestActivityForDate("deletelog");
				sState = onedayOnceThreadState.getonedayOnceThreadStateForString("deletelog");
				
				if ((sState.equals("1")) && (snow.compareTo(sOnedayOnceThreadLatestActivity) <= 0)) {		
					
				} else {
					
					returnstatus = deletelog();
					
					if (returnstatus.equals("1")) {
						System.out.println("自动删除日志处理成功！");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("deletelog", "1");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("onedayonce", "0");
					} else {
						System.out.println("自动删除日志处理失败！！！");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("deletelog", "0");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("onedayonce", "0");
						isreturn = false;
					}
				}
				
				//系统空间检测:只有线下版才检查系统空间
			    if(!EntSys.getSysOnline()){					
					sOnedayOnceThreadLatestActivity = onedayOnceThreadState.getonedayOnceThreadLatestActivityForDate("usableSpace");
					sState = onedayOnceThreadState.getonedayOnceThreadStateForString("usableSpace");
					if ((sState.equals("1")) && (snow.compareTo(sOnedayOnceThreadLatestActivity) <= 0)) {		
					
					} else {
						// The result of spaceChecker is not checked. The key is written "1" even
						// when space is low, so the warning goes out at most once per day.
						returnstatus = spaceChecker();
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("usableSpace", "1");
						onedayOnceThreadState.updonedayOnceThreadLatestActivity("onedayonce", "0");
					}
					
					//现货价格调整
					this.regulatepriceSes.updGoocodPrice();
					
				}			    
				//积存金到期提醒
				stockManagerBean.SendMsgForUpTrade();
				//积存卡到期提醒
				stockManagerBean.SendMsgForDownTrade();
				// This call, updateEntSys and everything after them have no per-step gate, so each
				// rerun of an unfinished batch runs them again.
				noticeBean.addNotice();				
				EntSys.updateEntSys();		
				
			    // A null version is treated as empty. Only a non-empty version turns on the
			    // per-user trade reminders in the loop below.
			    String strCurVer = sysinfSes.getOneCurVer(tenantID,"EnterTrade");				   	
			    if(strCurVer == null){
			    	strCurVer="";
			    }
			    		    				
				// The list is used without a null check. Each id is trimmed before use, and a
				// fresh TradeRemidBean is created per user.
				List<String> usridList = usrPrmSes.selectWorkUsrid(tenantID);
				if(usridList.size() > 0){
					for(int i=0;i<usridList.size();i++){
						String usr_id = usridList.get(i).trim();
						//对未读邮件信息进行统计
						usrPrmSes.folderMsgCtr(tenantID,usr_id);						
						//有EnterTrade版本时添加交易提醒
						if(!"".equals(strCurVer)){
							TradeRemidBean tradeRemidBean = new TradeRemidBean();
							tradeRemidBean.addTradeRemindinfo(usr_id);
						}
					}				
				}
				
				//如果服务费未过期,每天执行一次更新币种汇率
				String sysRegistertime=EntSys.getSysRegistertime();
		        // sdf.parse(sdf.format(...)) drops the time of day, so diff compares whole
		        // calendar days. If the registration date is tomorrow, diff is -86,400,000 and the
		        // rates are updated. If it equals today, diff is 0 and the expired message is
		        // printed. A value that is not in yyyy-MM-dd makes parse throw, which jumps to the
		        // outer catch and skips the process reminders and the final state write.
		        if (StringUtils.isNotBlank(sysRegistertime)) {			        								        	
			        Date today = sdf.parse(sdf.format(new Date()));
			        Date registerDate = sdf.parse(sysRegistertime);
		        	long diff=today.getTime() - registerDate.getTime();			       
			        if(diff<0){//如果服务费未过期,每天执行一次更新币种汇率
			        	cursys.updateCursys();			        	
			        } else{
			        	System.out.println("服务费过期,币种汇率更新失败!");
			        }			        
		        }
		        
		        //如果流程表中设置了每天提醒数据,对流程进行提醒
		        OrderTrack orderTrack = new OrderTrack();
		        // Runs for every non-skipped batch, after the currency step, whatever the earlier
		        // steps returned.
		        orderTrack.customLinkReminder(tenantID);
		        
				// This is the only place that can write "1" for "onedayonce", and it needs every
				// gated step with a result check to have succeeded in this call.
				if (isreturn) {
					onedayOnceThreadState.updonedayOnceThreadLatestActivity("onedayonce", "1");
				} else {
					onedayOnceThreadState.updonedayOnceThreadLatestActivity("onedayonce", "0");
				}
				
				System.out.println("BlackCat每天执行一次线程结束!");
			}
					
		} catch (Exception ee) {
			System.err.println("Error!!!!!! OnedayOnce doOnedayOnce() occur errors:"
									+ ee.getMessage());
		} finally {
			try {
				// Only nulls the local reference; no state is written here, so a thrown exception
				// leaves "onedayonce" at the last value a step wrote.
				onedayOnceThreadState = null;
			} catch (Exception se) {
				System.err.println("Error!!!!!! OnedayOnce doOnedayOnce() finally occur error:"+ se.getMessage());
			}
		}
	}

	/**
	 * Acts only when modSes returns a non-empty list for module code "2060"; otherwise nothing is
	 * done and "1" is still returned. Both branches make the same clientToPublic call and differ
	 * only in the log text. strdate is always passed as an empty string.
	 */
	private String setGesToPublic(String tenantID) {
		String strdate = "";
		try {
			boolean hasPub = false;
			Vector modList = modSes.getOneModCst(tenantID, "2060");
			if (modList.size() > 0) {
				hasPub = true;
			}
			if (hasPub) {
				
			    if(!EntSys.getSysOnline()){
			    	System.out.println("正在将长时间未联系客户置为公共客户...");	
					this.gesManSes.clientToPublic(tenantID, strdate);
					System.out.println("长时间未联系客户置为公共客户完成!!!");	
			    } else{
			    	System.out.println("租户"+tenantID+"正在将长时间未联系客户置为公共客户...");	
					this.gesManSes.clientToPublic(tenantID, strdate);
					System.out.println("租户"+tenantID+"长时间未联系客户置为公共客户完成!!!");	
			    }
				
			}
			return "1";
		} catch (Exception ee) {
			System.err.println("Error!!!!!! OnedayOnce setGesToPublic() occur error:" + ee.getMessage());
			return "0";
		}
	}

	private String birthdayReminder(String tenantID) {
		DBManipulation1 dbManipulation = null;
		String sql = "";
		String c_stfnum = "";
		String c_gesnam = "";
		String msg = "";
		String c_connam = "";
		try {
			
			// Normalises a null tenant id through Utils.nullToSpace before it is used to open the
			// tenant's connection.
			tenantID = Utils.nullToSpace(tenantID);
			
			System.out.println("客户生日提醒开始...");
			
			// Opens one connection for the whole reminder pass. The finally block closes it.
			dbManipulation = new DBManipulation1("usr",tenantID);  
			
			//引入ArrayList对象
			ArrayList al_Tmp = new ArrayList();
			ArrayList al_Tmp2 = new ArrayList();
			HashMap map = new HashMap();
			
			Date date = new Date();
			long now = date.getTime();

			// Adds a fixed 24 hours to the current time rather than a calendar day.
			Date tomorrow = new Date(now + 24 * 60 * 60 * 1000);

			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
			
			// The window is tomorrow in MM-dd, both bounds inclusive, so only contacts whose
			// birthday is tomorrow match, 31 December included. Birth years before 1901 are
			// excluded.
			sql = "SELECT c_gesnum,c_connam FROM tba_gesconman where DATEFORMAT(c_birday,'mm-dd') >='"
					+ sdf.format(tomorrow)
					+ "' and DATEFORMAT(c_birday,'mm-dd')<='"
					+ sdf.format(tomorrow) + "' and DATEFORMAT(c_birday,'yyyy') >='1901'";

			// execSQL with 2 returns rows as lists, and index 0 and index 1 are read below,
			// matching the two selected columns. No matches gives an empty list, so no messages
			// are sent and "1" is still returned.
			al_Tmp = dbManipulation.execSQL(sql, 2);

			for (int i = 0; i < al_Tmp.size(); i++) {
				c_connam = ((ArrayList) al_Tmp.get(i)).get(1).toString();
				// Finds every staff member linked to the contact's customer. A customer linked to
				// three staff produces three messages.
				sql = "select c_stfnum,c_gesnam from tba_usrges as a where c_gesnum = '"
						+ ((ArrayList) al_Tmp.get(i)).get(0) + "'";

				al_Tmp2 = dbManipulation.execSQL(sql, 2);

				for (int j = 0; j < al_Tmp2.size(); j++) {
					c_stfnum = ((ArrayList) al_Tmp2.get(j)).get(0).toString();
					c_gesnam = ((ArrayList) al_Tmp2.get(j)).get(1).toString().trim();

					// A message is sent only when the staff lookup yields a non-null, non-empty
					// c_id. The customer name is trimmed in the text and the contact name is not.
					map = this.usrPrmSesEJB.getUsrinfBystfnum("",c_stfnum);
					msg = "客户[ " + c_gesnam + " ] 联系人[ "+ c_connam +" ]明天( " + sdf.format(tomorrow) + " )过生日，请关注！";

					if( (map.get("c_id") != null) &&  !"".equals(map.get("c_id")))
					{
					msgSesEJB.msgSnd("", "L", "S", "System", map.get("c_id").toString(), msg,"", "", "","客户生日提醒");					
					}
				}
			}
			System.out.println("客户生日提醒结束!");
			return "1";
		} catch (Exception ee) {
			System.err.println("Error!!!!!! OnedayOnce birthdayReminder() occur error:"
									+ ee.getMessage());
			return "0";
		} finally {
			try {
				// If the constructor at the top of the try threw, dbManipulation is still null.
				// The resulting exception is caught here and only printed, and "0" is still
				// returned from the catch above.
				dbManipulation.disConnect();
			} catch (Exception e) {
				System.err.println(
						"Error!!!!!! OnedayOnce birthdayReminder() finally occur error:"
								+ e.getMessage());
			}
		}
	}

	private String deletelog() {		
		String logDir="";
		
		try {
			System.out.println("自动删除日志开始...");
			
			String jbosspath = EntSys.getJbossPath();			
			// matches() must cover the whole file name, so only "server.log." names followed by a
			// 4-2-2 digit date group are considered. Any other file in the directory is left
			// untouched.
			String reg = "server.log.[0-9]{4}-[0-9]{2}-[0-9]{2}";			
			// A setting that is not an integer makes parseInt throw, and the method returns "0"
			// before any file is touched.
			int jbossdeletelogdate = Integer.parseInt(EntSys.getJbossdeletelogdate());			
			
			Date now = new Date();
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String date = df.format(now);
			// Formatting and then parsing truncates now to midnight, the same as the dates parsed
			// from file names, so the division below yields whole days.
			Date d1 = df.parse(date);			
			
			// The path is concatenated directly, so the configured JBoss path needs a trailing
			// separator for this to name the right directory.
			logDir = jbosspath+"EnterCRM/server/default/log";
			File fileDir = new File(logDir);
			
			if(fileDir.exists())
			{
				// If the path exists but is not a directory, list() returns null and the loop
				// throws, so the method returns "0".
				String[] filelist = fileDir.list(); 
				
				for(int i=0;i<filelist.length;i++)
				{					
					if((filelist[i]).matches(reg))
					{							
						String fileDate = filelist[i].replace("server.log.", "");						
						Date d2 = df.parse(fileDate);
						// With a setting of 30, a log 31 days old is deleted and one 30 days old
						// is kept. The boolean returned by delete() is not checked.
						long diff = (d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24);
						
						if(diff > jbossdeletelogdate)
						{
							File delfile = new File(logDir + "/" +filelist[i]);	
							delfile.delete();
						}
					}
					
				}
			}
			
			System.out.println("自动删除日志结束!");
			
		} catch (Exception ee) {
			System.err.println("Error!!!!!! OnedayOnce deletelog() occur error:"
									+ ee.getMessage());
			return "0";
		}
		
		return "1";
	}

	/**
	 * 系统空间预警
	 * */
	private String spaceChecker()
	{
		System.out.println("开始检查磁盘剩余空间！！！");
		String jbosspath =  EntSys.getJbossPath();//得到jboss路径
		String entsoftpath =  EntSys.getEntsoftPath();//得到申销工作流路径
		String dbpath = EntSys.getDbpath(); //得到数据库地址
		String msg = "";
		
		// Null or blank paths fall back to C:/ for the install drive and D:/ for storage. A blank
		// database path skips the third check entirely.
		jbosspath = jbosspath==null?"":jbosspath.trim();
		if(jbosspath.equals("")) jbosspath = "C:/";
		entsoftpath = entsoftpath==null?"":entsoftpath.trim();
		if(entsoftpath.equals("")) entsoftpath = "D:/";
		dbpath = dbpath==null?"":dbpath.trim();
		//取超级管理员id
		ResultSet rs = null;
		DBManipulation1 dbManipulation = null;
		//成功:1 失败:0
		String strReturn = "1";
		ArrayList<String> al = new ArrayList<String>();
		try{
			//发送提醒
			dbManipulation = new DBManipulation1("enter");
			// c_objprm is expected to hold a comma-separated list of user ids before the first
			// ':'. For example, "a, b,:x" yields the recipients a and b. Without a ':' the list
			// stays empty, and the checks still log but send no messages.
			String strSql = "SELECT c_objprm from DBA.ts_subprm where c_objnum = 'systemadmin'";
			rs = dbManipulation.execSQL(strSql);
			String objprm = "";
			if (rs.next()) {
				if(rs.getString("c_objprm")==null)
				{
					objprm= "";
				} else {
					objprm = rs.getString("c_objprm").trim();
				}
			}
			int intPos1 = objprm.indexOf(":");
			String str_usrStr = "";
			if (intPos1 != -1) {
				str_usrStr = objprm.substring(0, intPos1);
				
			}
			str_usrStr = str_usrStr.trim();
			if (!str_usrStr.equals("")) {
				if (str_usrStr.indexOf(",") >= 0)
		        {
		           for (String strTemp: str_usrStr.split(","))
		           {
		        	   if(strTemp!=null)
		        	   {
		        		   strTemp=strTemp.trim();
		        		   if(!strTemp.equals("")) 
		        		   {
		        			   al.add(strTemp);
		        		   }
		        	   }
		           }
		        } else {
		            al.add(str_usrStr);
		        }
			}
			File win = new File(jbosspath);
		    long lusableSpace = win.getUsableSpace();
		    // 2L * 1024^3 is 2,147,483,648 bytes. The long literals keep the product from
		    // overflowing int arithmetic.
		    if(lusableSpace < (2L * 1024L * 1024L * 1024L))
		    {
		    	System.out.println("BlackCatThread EnterCRM安装盘 "+win.getPath()+" 可用空间已不足2G，请及时增加可使用空间，以确保系统正常运行！");
		    	msg = "EnterCRM安装盘 "+win.getPath()+" 可用空间已不足2G，请及时增加可使用空间，以确保系统正常运行！";
		    	//发邮件
		    	for (int i = 0; i < al.size(); i++) {
		    		this.msgSesEJB.msgSnd("", "L", "S", "System", al.get(i), msg, "","", "", "系统空间预警");
				}
		    	// strReturn turns "0" when any of the checks is low, and later checks still run
		    	// and send their own warnings.
		    	strReturn = "0";
		    }		    
		    win = new File(entsoftpath);
		    lusableSpace = win.getUsableSpace();
		    // The storage and database drives share a 5 GiB threshold, 5,368,709,120 bytes.
		    if(lusableSpace < (5L * 1024L * 1024L * 1024L))
			{
		    	System.out.println("BlackCatThread EnterCRM存储盘 "+win.getPath()+" 可用空间已不足5G，请及时增加可使用空间，以确保系统正常运行！");
		    	msg = "EnterCRM存储盘 "+win.getPath()+" 可用空间已不足5G，请及时增加可使用空间，以确保系统正常运行！";
		    	//发邮件
		    	for (int i = 0; i < al.size(); i++) {
		    		this.msgSesEJB.msgSnd("", "L", "S", "System", al.get(i), msg, "", "","", "系统空间预警");
				}
		    	strReturn = "0";
			}
		    if(!dbpath.equals(""))
			{
		    	win = new File(dbpath);
			    lusableSpace = win.getUsableSpace();
			    if(lusableSpace < (5L * 1024L * 1024L * 1024L))
			    {
			    	System.out.println("BlackCatThread EnterCRM 数据库存储盘 "+win.getPath()+" 可用空间已不足5G，请及时增加可使用空间，以确保系统正常运行！");
			    	msg = "EnterCRM数据库存储盘 "+win.getPath()+" 可用空间已不足5G，请及时增加可使用空间，以确保系统正常运行！";
			    	//发邮件
			    	for (int i = 0; i < al.size(); i++) {
			    		this.msgSesEJB.msgSnd("", "L", "S", "System", al.get(i), msg, "","", "", "系统空间预警");
			    	}
			    	strReturn = "0";
			    }
			}
		}catch(Exception e){
			// An exception leaves strReturn unchanged, so a failure before the space checks still
			// returns "1".
			System.err.println("Error!!!!!! OnedayOnce spaceChecker() occur error:" + e.getMessage());
		}finally{
			try{
				if(rs != null)
				{
					rs.close();
				}
				if(dbManipulation != null)
				{
					dbManipulation.disConnect();
				}
			}catch(Exception e){
				System.err.println("Error!!!!!! OnedayOnce spaceChecker() finally occur error:" + e.getMessage());
			}
		}
		return strReturn;
	}
	/**
	 * A standalone probe that prints the usable and total space of C:/. It creates no session
	 * beans and does not run the batch.
	 */
	public static void main(String[] args){
		File win = new File("C:/");
		System.out.println(win.getPath());
	    System.out.println("Usable space = " + win.getUsableSpace());
		System.out.println("Total space = " + win.getTotalSpace());
	}
	
}
