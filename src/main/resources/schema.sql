-- 项目的表结构：只含程序读写的列
CREATE TABLE IF NOT EXISTS tba_gesconman (c_gesnum VARCHAR(20), c_connam VARCHAR(50), c_birday DATE);
-- c_lnkdat: 最后联系日期
CREATE TABLE IF NOT EXISTS tba_usrges (c_stfnum VARCHAR(20), c_gesnum VARCHAR(20), c_gesnam VARCHAR(100), c_lnkdat DATE);
CREATE TABLE IF NOT EXISTS DBA.ts_subprm (c_objnum VARCHAR(50), c_objprm VARCHAR(500));
-- c_work: '1' 在职
CREATE TABLE IF NOT EXISTS tba_usr (c_id VARCHAR(20), c_stfnum VARCHAR(20), c_work CHAR(1));
CREATE TABLE IF NOT EXISTS tba_msg (c_sndusr VARCHAR(20), c_rcvid VARCHAR(20), c_title VARCHAR(100), c_msg VARCHAR(500), c_sndtim TIMESTAMP);
-- c_read: '0' 未读
CREATE TABLE IF NOT EXISTS tba_mail (c_usrid VARCHAR(20), c_folder VARCHAR(50), c_read CHAR(1));
CREATE TABLE IF NOT EXISTS tba_mailfolder (c_usrid VARCHAR(20), c_folder VARCHAR(50), c_unread INT);
-- 模块2060: c_prmval 为未联系多少天后置为公共客户
CREATE TABLE IF NOT EXISTS tba_modcst (c_modnum VARCHAR(10), c_prmval VARCHAR(100));
CREATE TABLE IF NOT EXISTS tba_sysinf (c_product VARCHAR(50), c_curver VARCHAR(20));
CREATE TABLE IF NOT EXISTS tba_goocod (c_goocod VARCHAR(20), c_price DECIMAL(18, 4));
CREATE TABLE IF NOT EXISTS tba_regprice (c_goocod VARCHAR(20), c_price DECIMAL(18, 4), c_effdat DATE);
-- c_acctyp: '1' 积存金, '2' 积存卡
CREATE TABLE IF NOT EXISTS tba_stockacc (c_acctyp CHAR(1), c_accnum VARCHAR(20), c_usrid VARCHAR(20), c_duedat DATE);
-- c_state: '0' 未发布, '1' 已发布
CREATE TABLE IF NOT EXISTS tba_notice (c_state CHAR(1), c_pubdat DATE);
CREATE TABLE IF NOT EXISTS tba_trade (c_trdnum VARCHAR(20), c_usrid VARCHAR(20), c_duedat DATE);
-- c_state: '0' 未完成; c_remind: '1' 每天提醒
CREATE TABLE IF NOT EXISTS tba_flowstep (c_stepnam VARCHAR(100), c_handler VARCHAR(20), c_state CHAR(1), c_remind CHAR(1));
CREATE TABLE IF NOT EXISTS tba_cursys (c_curcod VARCHAR(10), c_rate DECIMAL(18, 6));
